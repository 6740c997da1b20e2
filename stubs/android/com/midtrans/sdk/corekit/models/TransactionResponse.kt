// Stand-in for the Midtrans SDK (com.midtrans.sdk.corekit.models): the server's transaction answer.
package com.midtrans.sdk.corekit.models

class TransactionResponse(val transactionId: String?, val statusMessage: String?)
