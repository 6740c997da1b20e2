package com.lannoren.appmakerstorenative.data.entity.login

// Response and body types that only the api interfaces name; nothing else reads them.

class SignUpModel
/**
 * Like SignUpModel, it has no fields, so a parsed body leaves nothing here.
 */
class SocialModel
