/*
 * Holds four string lists, male names, male adjectives, female names and female adjectives, stored
 * by reference in constructor order, so the list objects are shared with the caller rather than
 * copied.
 */
package com.duowan.cydemex.person.event;

import java.util.List;

public class PersonCallback_OnGetRandomNick_EventArgs {
    public List<String> maleNames;
    public List<String> maleAdjs;
    public List<String> femaleNames;
    public List<String> femaleAdjs;

    public PersonCallback_OnGetRandomNick_EventArgs(List<String> maleNames, List<String> maleAdjs,
                                                    List<String> femaleNames, List<String> femaleAdjs) {
        this.maleNames = maleNames;
        this.maleAdjs = maleAdjs;
        this.femaleNames = femaleNames;
        this.femaleAdjs = femaleAdjs;
    }
}
