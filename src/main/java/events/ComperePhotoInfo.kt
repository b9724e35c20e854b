package events

/** The mic cards take the compere-photo event (posted by LoveEngagementModel) under this name. */
typealias ComperePhotoInfo = ComperePhotoFetched
