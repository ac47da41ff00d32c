/*
 * Adds nothing to ExitCallback, so SGPay.exit accepts it directly.
 */
package com.sg.brironor.pay;

public interface UnityExitCallback extends ExitCallback {
}
