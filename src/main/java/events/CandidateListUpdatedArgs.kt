package events

// The candidates' lists changed: the engagement model posts it as ActivityResumed.
typealias CandidateListUpdatedArgs = ActivityResumed
