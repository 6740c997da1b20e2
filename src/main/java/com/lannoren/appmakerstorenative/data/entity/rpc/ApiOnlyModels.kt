package com.lannoren.appmakerstorenative.data.entity.rpc

// Response and body types that only the api interfaces name; no job reads them.

class JsonRpcRequest
class JsonRpcResponse
