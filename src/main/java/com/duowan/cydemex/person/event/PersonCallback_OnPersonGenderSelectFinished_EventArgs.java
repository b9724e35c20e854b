/*
 * Fieldless event with an explicit no-argument constructor; only its type carries meaning.
 */
package com.duowan.cydemex.person.event;

public class PersonCallback_OnPersonGenderSelectFinished_EventArgs {

    public PersonCallback_OnPersonGenderSelectFinished_EventArgs() {
    }
}
