// Stand-in for the live host's result consumer (consumer): hands each value to onResult.
package consumer;

import io.reactivex.functions.Consumer;

public abstract class UserInfoConsumer<T> implements Consumer<T> {
    @Override
    public void accept(T value) throws Exception {
        onResult(value);
    }

    public void onResult(Object value) {
    }
}
