package com.lannoren.appmakerstorenative.data.entity.rpc

// Response and body types that only the api interfaces name; nothing else reads them.

class JsonRpcRequest
/**
 * Like JsonRpcRequest, an empty type from which nothing is read.
 */
class JsonRpcResponse
