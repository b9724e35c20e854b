/*
 * Holds a character-query reply as three final ints (result, character and position); position
 * uses the 0/1 values noted on its field.
 */
package com.duowan.cydemex.playmodel.engagement.event;

public class IYYLoveCallback_onQueryUserCharacterAck_EventArgs {
    final public int result;
    final public int character;

    //  #0:我，1:伴侣
    final public int position;

    public IYYLoveCallback_onQueryUserCharacterAck_EventArgs(int result, int character, int position) {

        this.result = result;
        this.character = character;
        this.position = position;
    }

}
