package com.cydemex.mobile.gift.bcplane

import app.event.ServiceBcEvent

/** The broadcast that BcViewQueueController reads off the all-service event. */
internal val ServiceBcEvent.data
    get() = getData()
