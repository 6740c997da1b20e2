package com.lannoren.appmakerstorenative.gadgets.notificator.model

// Response and body types that only the api interfaces name; nothing else reads them.

class NotificatorLog
/**
 * Like NotificatorLog, these declare no members and keep no response data.
 */
class NotificatorTemplate
class Template
class TemplateCategory
class TemplateItem
