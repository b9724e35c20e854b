package proto

/** The engagement room's activity notice (the lover a guest published, a kicked guest): ActivityInfo2. */
typealias ActivityNotice = app.proto.ActivityInfo2
