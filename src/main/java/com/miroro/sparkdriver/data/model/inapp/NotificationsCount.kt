package com.miroro.sparkdriver.data.model.inapp

/**
 * Notification unread count model class
 * */
data class NotificationsCount(var unreadCount: Int)
