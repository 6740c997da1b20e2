package com.lannoren.appmakerstorenative.gadgets.notificator.model

// Response and body types that only the api interfaces name; no job reads them.

class NotificatorLog
class NotificatorTemplate
class Template
class TemplateCategory
class TemplateItem
