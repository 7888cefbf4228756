/*
 * Retrofit definitions of the support chat endpoints, each returning a Single that emits the
 * parsed response once or fails.
 */
package ru.obterel.android.network.service

import io.reactivex.Single
import model.FinishChatRequest
import model.SendMessageRequest
import model.VoteRequest
import okhttp3.MultipartBody
import okhttp3.RequestBody
import responses.ChatResponse
import responses.MessagesResponse
import responses.SimpleResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/** The backend's support chat calls (app.chat.ChatRepository). */
interface ChatService {
    @POST("chat/start")
    fun chatStart(): Single<ChatResponse>

    /**
     * Paging goes in the query string, e.g. count=20&offset=40.
     */
    @GET("chat/messages")
    fun getMessages(@Query("count") count: Int, @Query("offset") offset: Int): Single<MessagesResponse>

    @POST("chat/finish")
    fun chatFinish(@Body request: FinishChatRequest): Single<SimpleResponse>

    @POST("chat/message")
    fun chatSendMessage(@Body request: SendMessageRequest): Single<SimpleResponse>

    @GET("chat/opened")
    fun getOpenedChat(): Single<ChatResponse>

    /**
     * The multipart body has a part named chat that carries the request body, and a file part that
     * supplies its own part name, as Retrofit requires for an unnamed MultipartBody.Part.
     */
    @Multipart
    @POST("chat/file")
    fun chatSendFile(@Part("chat") info: RequestBody, @Part file: MultipartBody.Part): Single<SimpleResponse>

    @POST("chat/vote")
    fun chatVote(@Body request: VoteRequest): Single<SimpleResponse>

    @GET("chat/status")
    fun getStatusChannelChat(): Single<SimpleResponse>
}
