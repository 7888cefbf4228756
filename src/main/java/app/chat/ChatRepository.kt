/*
 * Wraps each ChatService call in Rx types and turns server responses into domain values or
 * completion signals. Most calls first pass through verifyResponse, which converts a response
 * whose isSuccess is false into an error before any mapper runs. Mappers and completion handlers
 * are stateless singleton objects passed straight to map, flatMapCompletable or onErrorResumeNext.
 * Message paging skips that check and instead recovers from FORBIDDEN errors with an empty page.
 */
package app.chat

import chat.ChatInfo
import com.google.gson.Gson
import domain.ChatRepositoryContract
import entities.MessagesPage
import errors.ApiException
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Single
import io.reactivex.SingleSource
import model.ChatState
import model.FinishChatRequest
import model.SendMessageRequest
import model.VoteRequest
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import responses.BaseResponse
import responses.ChatResponse
import responses.MessagesResponse
import responses.SimpleResponse
import ru.obterel.android.network.service.ChatService

/**
 * Имплементация репозитория для работы с чатом
 */
class ChatRepository(private val methods: ChatService) : ChatRepositoryContract {

    //region Public API

    override fun chatStart(): Single<ChatState> =
        methods.chatStart()
            .verifyResponse()
            .map(ChatStartMapper)

    /**
     * No verifyResponse here. Errors from the service go to ForbiddenErrorHandler, which can turn
     * them into an empty page.
     */
    override fun getMessages(count: Int, offset: Int): Single<MessagesPage> =
        methods.getMessages(count, offset)
            .map(MessagesPageMapper)
            .onErrorResumeNext(ForbiddenErrorHandler)

    override fun finishChat(isFinished: Boolean, info: ChatInfo): Completable =
        methods.chatFinish(FinishChatRequest(isFinished, info))
            .verifyResponse()
            .flatMapCompletable(FinishCompletion)

    override fun sendMessage(message: String, info: ChatInfo): Completable =
        methods.chatSendMessage(SendMessageRequest(message, info))
            .verifyResponse()
            .flatMapCompletable(MessageCompletion)

    /**
     * A response whose chat field is null still succeeds, via OpenedChatMapper's fallback.
     */
    override fun getOpenedChat(): Single<ChatInfo> =
        methods.getOpenedChat()
            .verifyResponse()
            .map(OpenedChatMapper)

    /**
     * Builds a two-part multipart request: the raw bytes as an octet-stream part, and the chat
     * info serialised to JSON by Gson as a form part.
     */
    override fun sendFile(data: ByteArray, info: ChatInfo): Completable {
        // Формируем тело запроса с содержимым файла
        val imageReqBody =
            RequestBody.create("application/octet-stream".toMediaTypeOrNull(), data)
        // The part name "file" and the filename "test" are sent as given, whatever data holds.
        val file = MultipartBody.Part.createFormData("file", "test", imageReqBody)
        // Формируем тело запроса с данными чата
        val chatIdReqBody = RequestBody.create(MultipartBody.FORM, Gson().toJson(info))

        return methods.chatSendFile(chatIdReqBody, file)
            .verifyResponse()
            .flatMapCompletable(UploadCompletion)
    }

    /**
     * The vote value is passed through to VoteRequest as is, with no range check here.
     */
    override fun vote(vote: Int, info: ChatInfo): Completable =
        methods.chatVote(VoteRequest(vote, info))
            .verifyResponse()
            .flatMapCompletable(VoteCompletion)

    /**
     * The response body is discarded; only the success check matters for completion.
     */
    override fun getStatusChannelChat(): Completable =
        methods.getStatusChannelChat()
            .verifyResponse()
            .flatMapCompletable(
                fun(_: SimpleResponse) = Completable
                    .complete()
            )

    //endregion

    //region Response Verify

    private fun <T : BaseResponse> Single<T>.verifyResponse(): Single<T> = doOnSuccess(::checkResponse)

    /**
     * Функция проверяет результат ответа - если ответ не успешен, то будет выброшено исключение с ошибкой
     */
    private fun checkResponse(response: BaseResponse) {
        // An exception thrown inside doOnSuccess is delivered by RxJava as onError, so the
        // downstream mapper never runs for a failed response.
        if (!response.isSuccess) {
            throw ApiException.fromThrowable(Throwable(response.errorMessage))
        }
    }

    //endregion

    //region Object

    private object ChatStartMapper : Function1<ChatResponse, ChatState> {
        override fun invoke(r: ChatResponse): ChatState {
            // The first three arguments are fixed (false, 0, false). The !! calls throw if chat or
            // dialog is null, and map turns that into an error of the returned Single.
            return ChatState(false, 0, false, r.chat!!, r.dialog!!)
        }
    }

    private object MessagesPageMapper : Function1<MessagesResponse, MessagesPage> {
        override fun invoke(response: MessagesResponse): MessagesPage {
            return MessagesPage(response.total, response.messages, response.chat)
        }
    }

    /**
     * Recovers only when the error is an ApiException of type FORBIDDEN, giving a page with total
     * 0 and null messages and chat.
     */
    private object ForbiddenErrorHandler : Function1<Throwable, SingleSource<out MessagesPage>> {
        override fun invoke(err: Throwable): SingleSource<out MessagesPage> {
            val e = err as? ApiException

            if (e?.errorType == ApiException.ErrorType.FORBIDDEN) {
                return Single.just(MessagesPage(0, null, null))
            }

            // Any other error, including one that is not an ApiException (e is null), is rethrown,
            // and onErrorResumeNext emits it unchanged.
            throw err
        }

    }

    /**
     * This handler and MessageCompletion, UploadCompletion and VoteCompletion ignore the response
     * and complete at once.
     */
    private object FinishCompletion : Function1<SimpleResponse, CompletableSource> {
        override fun invoke(response: SimpleResponse): CompletableSource {
            return Completable.complete()
        }
    }

    private object MessageCompletion : Function1<SimpleResponse, CompletableSource> {
        override fun invoke(response: SimpleResponse): CompletableSource {
            return Completable.complete()
        }
    }

    private object OpenedChatMapper : Function1<ChatResponse, ChatInfo> {
        override fun invoke(response: ChatResponse): ChatInfo {
            // A null chat yields a ChatInfo of three empty strings rather than an error.
            return response.chat ?: ChatInfo("", "", "")
        }
    }

    private object UploadCompletion : Function1<SimpleResponse, CompletableSource> {
        override fun invoke(response: SimpleResponse): CompletableSource {
            return Completable.complete()
        }
    }

    private object VoteCompletion : Function1<SimpleResponse, CompletableSource> {
        override fun invoke(response: SimpleResponse): CompletableSource {
            return Completable.complete()
        }
    }

    //endregion
}
