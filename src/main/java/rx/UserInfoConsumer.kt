package rx

import io.reactivex.functions.Consumer

/** Takes the user info that a seat's user query delivers. */
abstract class UserInfoConsumer : Consumer<Any>
