package com.yy.love.allador.bean

/**
 * Whether the host receives fight invites from other rooms, in the order of the server's status
 * values (0 agree, 1 refuse); none until the server has answered.
 */
enum class RecvInviteStatus {
    agree,
    refuse,
    none
}
