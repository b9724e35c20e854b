/*
 * Declares a per-currency balance lookup on Money and access to a pay app id held in an atomically
 * updatable reference.
 */
package pay;

import com.garvato.core.pay.Money;

import java.util.concurrent.atomic.AtomicReference;

import org.jetbrains.annotations.NotNull;

public interface PayWallet {
    long banlanceValue(@NotNull Money currency);

    void setPayAppid(@NotNull AtomicReference<String> payAppid);

    @NotNull
    AtomicReference<String> getPayAppid();
}
