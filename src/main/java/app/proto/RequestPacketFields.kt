package app.proto

/**
 * The love-template service envelope goes by RequestPacket; its callers name the fields by their
 * role: 1 uri, 3 the task context the reply echoes, 4 the client header, 100 the user, and one
 * field per request and reply (51/52 uri 3037/3038, 133/134 uri 3720/3721, 143/144 uri 3730/3731).
 */
var RequestPacket.uri: Int
    get() = sampleCount
    set(v) {
        sampleCount = v
    }

var RequestPacket.context: Long
    get() = timestampMicros
    set(v) {
        timestampMicros = v
    }

var RequestPacket.clientId: Event?
    get() = metadata
    set(v) {
        metadata = v
    }

var RequestPacket.uid: Long
    get() = durationMicros
    set(v) {
        durationMicros = v
    }

var RequestPacket.date: TraceConfig?
    get() = traceConfig
    set(v) {
        traceConfig = v
    }

val RequestPacket.status: DeviceInfo4?
    get() = deviceInfo

var RequestPacket.totalItems: TotalAndItemList?
    get() = eventBatch
    set(v) {
        eventBatch = v
    }

val RequestPacket.headerItems: HeaderAndItemList?
    get() = memoryInfo

var RequestPacket.longArray: LongArrayMessage?
    get() = cpuInfo
    set(v) {
        cpuInfo = v
    }

val RequestPacket.memberList: MessageListHolder?
    get() = deviceState

/** proto.RequestDate: the day asked about, as yyyymmdd. */
var TraceConfig.value: Long
    get() = sampleIntervalMicros
    set(v) {
        sampleIntervalMicros = v
    }

/** proto.VideoAuthStatus: whether video is open, and the auth state. */
val DeviceInfo4.sessionId: Boolean
    get() = isForeground

val DeviceInfo4.authState: Int
    get() = state
