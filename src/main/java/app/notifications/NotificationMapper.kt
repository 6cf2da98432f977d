package app.notifications

/**
 * Maps the tracking notifications of the backend to list rows ([NotificationMapper2]).
 */
interface NotificationMapper
