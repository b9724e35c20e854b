/*
 * Holds a message's category, code, sub-code and text in private mutable fields, which init copies
 * from the constructor arguments.
 */
package app.message

/**
 * Description ：Message info data object
 */
public class MessageInfo(category: Int, code: Int, subCode:Int, msg:String) {
    private var mCategory: Int
    private var mCode: Int
    private var mSubCode: Int
    private var mMessage: String

    init {
        mCategory = category
        mCode = code
        mSubCode = subCode
        mMessage = msg
    }
}
