/*
 * Carries a single integer response type id, stored exactly as the constructor receives it.
 */
package com.duowan.cydemex.person.event;

public class PersonCallback_OnRelationResponse_EventArgs {
    public int responseTypeId;

    public PersonCallback_OnRelationResponse_EventArgs(int responseTypeId){
        this.responseTypeId = responseTypeId;
    }
}
