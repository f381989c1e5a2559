/*
 * Performs the last step of a call. It writes the request headers and, when allowed, the body
 * through the exchange's codec, then reads the response headers and attaches a body. A send
 * failure that the exchange has recorded is held back so the response can still be read. If
 * reading then fails too, the send failure is thrown with the read failure suppressed on it.
 * Informational responses, WebSocket upgrades, Connection: close and bodiless status codes each
 * get their own handling before the response is returned.
 */
package network

import app.http.Headers
import app.http.Interceptor
import app.http.Response
import app.http.ResponseBuilder
import common.Defaults
import connection.Exchange
import connection.RequestBodySink
import helpers.AppHelpers
import kotlin.jvm.internal.d0_2
import multiplex.ConnectionShutdownException
import requests.Request
import support.CommonFunctions
import java.io.IOException
import java.net.ProtocolException

/**
 * Writes the request to the server and reads its response.
 */
class RequestResponseInterceptor(val forWebSocket: Boolean) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: RealInterceptorChain): Response {
        val exchange: Exchange = chain.exchange!!
        val codec = exchange.codec
        val connection = exchange.connection
        val call = exchange.call
        val request: Request = chain.request
        val requestBody = request.body as d0_2?
        val sentRequestMillis = System.currentTimeMillis()

        var invokeStartEvent = true
        var responseBuilder: ResponseBuilder? = null
        var sendRequestException: IOException? = null
        try {
            try {
                codec.writeRequestHeaders(request)
            } catch (e: IOException) {
                exchange.trackFailure(e)
                throw e
            }

            // A body is written only for a method that AppHelpers.isUnsafeMethod accepts and only
            // when the request has one; otherwise the request is finished with headers alone.
            if (AppHelpers.isUnsafeMethod(request.method as String) && requestBody != null) {
                // If there's a "Expect: 100-continue" header on the request, wait for a "HTTP/1.1 100
                // Continue" response before transmitting the request body. If we don't get that, return
                // what we did get (such as a 4xx response) without ever transmitting the request body.
                if ("100-continue".equals((request.headers as Headers).get("Expect"), ignoreCase = true)) {
                    try {
                        codec.flushRequest()
                    } catch (e: IOException) {
                        exchange.trackFailure(e)
                        throw e
                    }
                    responseBuilder = exchange.readResponseHeaders(true)
                    invokeStartEvent = false
                }
                if (responseBuilder == null) {
                    exchange.isDuplex = false
                    val contentLength = requestBody.q()
                    val rawRequestBody = codec.createRequestBody(request, contentLength)
                    val bufferedRequestBody = CommonFunctions.bufferedSink(
                        RequestBodySink(exchange, rawRequestBody, contentLength)
                    )
                    requestBody.S(bufferedRequestBody)
                    // Closing the buffered sink pushes the remaining body bytes through
                    // RequestBodySink before finishRequest runs.
                    bufferedRequestBody.close()
                } else {
                    call.messageDone(exchange, true, false, null)
                    // The body was never written, so on a connection without an HTTP/2 layer the
                    // request is left incomplete, and the connection takes no new exchanges.
                    if (connection.http2Connection == null) {
                        codec.connection().noNewExchanges()
                    }
                }
            } else {
                call.messageDone(exchange, true, false, null)
            }

            try {
                codec.finishRequest()
            } catch (e: IOException) {
                exchange.trackFailure(e)
                throw e
            }
        } catch (e: IOException) {
            // A ConnectionShutdownException, or any failure the exchange has not recorded, is
            // rethrown at once. Only a recorded failure is kept so that the response can still be
            // read.
            if (e is ConnectionShutdownException) {
                throw e
            }
            if (!exchange.hasFailure) {
                throw e
            }
            sendRequestException = e
        }

        try {
            if (responseBuilder == null) {
                responseBuilder = exchange.readResponseHeaders(false)!!
                if (invokeStartEvent) {
                    invokeStartEvent = false
                }
            }
            responseBuilder.request = request
            responseBuilder.handshake = connection.handshake
            responseBuilder.sentRequestAtMillis = sentRequestMillis
            responseBuilder.receivedResponseAtMillis = System.currentTimeMillis()
            var response: Response = responseBuilder.build()
            var code: Int = response.code
            // Informational responses: read the real response that follows
            if (code == 100 || code in 102..199) {
                val nextBuilder = exchange.readResponseHeaders(false)!!
                nextBuilder.request = request
                nextBuilder.handshake = connection.handshake
                nextBuilder.sentRequestAtMillis = sentRequestMillis
                nextBuilder.receivedResponseAtMillis = System.currentTimeMillis()
                response = nextBuilder.build()
                code = response.code
            }

            // For a WebSocket upgrade the stream must not be consumed as a response body, so the
            // body is replaced with an empty one.
            if (forWebSocket && code == 101) {
                val builder = ResponseBuilder(response)
                builder.body = Defaults.EMPTY_RESPONSE
                response = builder.build()
            } else {
                val builder = ResponseBuilder(response)
                builder.body = exchange.openResponseBody(response)
                response = builder.build()
            }
            // Connection: close on either the request or the response means the connection is not
            // reused after this exchange.
            if ("close".equals((response.request.headers as Headers).get("Connection"), ignoreCase = true) ||
                "close".equals(Response.header(response, "Connection"), ignoreCase = true)
            ) {
                codec.connection().noNewExchanges()
            }
            // 204 and 205 must carry no body. A Content-Length of -1 (unknown) or 0 passes, while
            // a 204 with Content-Length 15 throws ProtocolException.
            if (code == 204 || code == 205) {
                val responseBody = response.body
                val contentLength = responseBody?.contentLength() ?: -1L
                if (contentLength > 0L) {
                    throw ProtocolException(
                        "HTTP $code had non-zero Content-Length: ${responseBody?.contentLength()}"
                    )
                }
            }
            return response
        } catch (e: IOException) {
            // A held send failure takes precedence over the read failure, which is attached as a
            // suppressed exception so that neither is lost.
            val pending = sendRequestException
            if (pending != null) {
                CommonFunctions.addSuppressedTo(pending, e)
                throw pending
            }
            throw e
        }
    }
}
