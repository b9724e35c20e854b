/*
 * Holds a single Transaction result, assigned once by the constructor.
 */
package app.event.args

import app.proto.Transaction

class ResultHolder {
    private val result: Transaction

    constructor(result: Transaction) : super() {
        this.result = result
    }

}
