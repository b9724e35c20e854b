// Stand-in for the platform core's gender (com.garvato.core.user).
package com.garvato.core.user;

public enum Gender {
    Female, Male, Unknown
}
