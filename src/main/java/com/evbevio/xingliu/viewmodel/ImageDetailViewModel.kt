/*
 * Holds the state of an image detail screen as separate read-only StateFlows, each backed by a
 * private MutableStateFlow. fetchImageDetailPageData loads the detail from the feed API and
 * publishes the whole entity, or an error, into imageDetailState. After a successful load it
 * derives the image URL, prompt, tag list and flags and passes them to the fetch* setters, so the
 * other flows change only on success. Each setter launches in viewModelScope and copies its values
 * into one bean or flag. deleteImage calls the user-info API and reports the outcome through a
 * callback instead of a flow.
 */
package com.evbevio.xingliu.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.data.bean.ImageDetailMetaEntity
import com.evbevio.xingliu.data.bean.ResourceInfoTagEntity
import com.evbevio.xingliu.network.NetResult
import com.evbevio.xingliu.view.generator.ext.parse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ImageDetailViewModel: ViewModel() {
    /**
     * Assigned only when the detail request succeeds, so after a failed request it still holds the
     * previous result, or null.
     */
    var imageDetailMetaEntity: ImageDetailMetaEntity? = null

    /**
     * The initial value carries a default-constructed entity, not null, while a failed load emits
     * null data with the error message.
     */
    private val _imageDetailState = MutableStateFlow(ImageDetailInfo())
    val imageDetailState: StateFlow<ImageDetailInfo> = _imageDetailState.asStateFlow()

    private val _authorState = MutableStateFlow(ImageAuthorInfoBean())
    val authorState: StateFlow<ImageAuthorInfoBean> = _authorState.asStateFlow()

    private val _publishState = MutableStateFlow(ImagePublishInfoBean())
    val publishState: StateFlow<ImagePublishInfoBean> = _publishState.asStateFlow()

    private val _imageMetaDataState = MutableStateFlow(ImageMetaDataBean())
    val imageMetaDataState: StateFlow<ImageMetaDataBean> = _imageMetaDataState.asStateFlow()

    private val _imageGenerateState = MutableStateFlow(ImageGenerateInfoBean())
    val imageGenerateState: StateFlow<ImageGenerateInfoBean> = _imageGenerateState.asStateFlow()

    /**
     * Starts as true and becomes false only when a successful load finds no enabled flag.
     */
    private val _imageCanDrawSameStyleState = MutableStateFlow(true)
    val imageCanDrawSameStyleState: StateFlow<Boolean> = _imageCanDrawSameStyleState.asStateFlow()

    private val _imageCollectState = MutableStateFlow(false)
    val imageCollectState: StateFlow<Boolean> = _imageCollectState.asStateFlow()

    private val _isFollowAuthorState = MutableStateFlow(false)
    val isFollowAuthorState: StateFlow<Boolean> = _isFollowAuthorState.asStateFlow()


    /**
     * The copy replaces only the named fields. The update runs in a coroutine tied to the
     * ViewModel, so it is cancelled when the ViewModel is cleared.
     */
    fun fetchAuthorInfo(author: String, avatar: String, authorId: String, authorUuid: String) {
        viewModelScope.launch {
            _authorState.update { state ->
                state.copy(
                    author = author,
                    avatar = avatar,
                    authorId = authorId,
                    authorUuid = authorUuid
                )
            }
        }
    }

    fun fetchPublishInfo(title: String, remark: String, styleCodeList: List<String>) {
        viewModelScope.launch {
            _publishState.update { state ->
                state.copy(
                    title = title,
                    remark = remark,
                    styleCodeList = styleCodeList
                )
            }
        }
    }

    fun fetchImageMetaData(imageUuid: String, imageUrl: String, imageThumbnailUrl: String, imageWidth: Float, imageHeight: Float){
        viewModelScope.launch {
            _imageMetaDataState.update { state ->
                state.copy(
                    imageUuid = imageUuid,
                    imageUrl = imageUrl,
                    imageThumbnailUrl = imageThumbnailUrl,
                    imageWidth = imageWidth,
                    imageHeight = imageHeight
                )
            }
        }
    }

    fun fetchImageGenerateInfo(imageTitle: String, imageTagList: List<ResourceInfoTagEntity>) {
        viewModelScope.launch {
            _imageGenerateState.update { state ->
                state.copy(
                    prompt = imageTitle,
                    imageTagList = imageTagList
                )
            }
        }
    }

    fun fetchImageCollectInfo(isLike: Boolean) {
        viewModelScope.launch {
            // The lambda ignores the previous value, so this is a plain overwrite.
            _imageCollectState.update { isLike }
        }
    }

    fun fetchImageCanDrawSameStyleInfo(canDrawSameStyle: Boolean) {
        viewModelScope.launch {
            _imageCanDrawSameStyleState.update { canDrawSameStyle }
        }
    }

    fun fetchIsFollowAuthorInfo(isFollow: Boolean) {
        viewModelScope.launch {
            _isFollowAuthorState.update { isFollow }
        }
    }

    /**
     * Sends the uuid under the key "uuid". The callback gets false on Fail, and also on Success
     * when the response data is null.
     */
    fun deleteImage(imageUuid: String, action: (isSuccess: Boolean) -> Unit) {
        viewModelScope.launch {
            val params = LinkedHashMap<String, Any>().apply {
                this["uuid"] = imageUuid
            }
            when(val result = HttpApiFactory.getUserInfoApiService().deletePublishWork(params)) {
                is NetResult.Fail -> action(false)
                is NetResult.Success -> action(result.data ?: false)
            }
        }
    }

    fun fetchImageDetailPageData(imageUuid: String, imageWidth: Float, imageHeight: Float){
        viewModelScope.launch {
            // Only this branch touches imageDetailState. On failure the author, publish, metadata
            // and flag flows keep whatever values they already had.
            when(val result = HttpApiFactory.getFeedApiService().imageDetail(imageUuid)) {
                is NetResult.Fail -> {
                    _imageDetailState.emit(
                        ImageDetailInfo(
                            data = null,
                            errorMsg = result.msg
                        )
                    )
                }
                is NetResult.Success -> {
                    // The field is cached before the emit, so an observer that reads
                    // imageDetailMetaEntity when the new state arrives sees the same entity.
                    imageDetailMetaEntity = result.data
                    _imageDetailState.emit(
                        ImageDetailInfo(
                            data = imageDetailMetaEntity,
                            errorMsg = ""
                        )
                    )
                    // Takes the first image's URL, or "" when images is null, empty or that URL is
                    // null. The thumbnail URL is always passed as "".
                    val imageUrl = (
                            if((imageDetailMetaEntity?.images?.size ?: 0) > 0)
                                imageDetailMetaEntity?.images?.get(0)?.imageUrl ?: ""
                            else
                                ""
                            )
                    // Width and height come from the caller, not from the response.
                    fetchImageMetaData(
                        imageUuid,
                        imageUrl,
                        "",
                        imageWidth,
                        imageHeight
                    )
                    // The fallback order is the first image's promptCn, then
                    // taskParamSummary.reviewPrompt, then "". For example, one image with a null
                    // generateInfo leads to reviewPrompt being used.
                    val prompt = if((imageDetailMetaEntity?.images?.size ?: 0) > 0) {
                        imageDetailMetaEntity?.images?.get(0)?.generateInfo?.promptCn ?: imageDetailMetaEntity?.taskParamSummary?.reviewPrompt ?: ""
                    } else {
                        imageDetailMetaEntity?.taskParamSummary?.reviewPrompt ?: ""
                    }
                    // True only when the first element of the first list in imagesV2 has
                    // appRecurrentEnabled == 1. A null or missing level, or any other number,
                    // gives false.
                    val canDrawSameStyle = imageDetailMetaEntity?.imagesV2?.getOrNull(0)?.getOrNull(0)?.appRecurrentEnabled == 1
                    // Parses the summary with no task param object and with the generateInfo from
                    // the same imagesV2[0][0] element. A null summary or null parse result yields
                    // an empty list.
                    val tagList = (
                        imageDetailMetaEntity?.taskParamSummary?.parse(
                            taskParamObject = null,
                            generateInfo = imageDetailMetaEntity?.imagesV2?.getOrNull(0)?.getOrNull(0)?.generateInfo
                        ) ?: listOf()
                    ).toMutableList()
                    // Null title or remark becomes "", and a null style list becomes an empty
                    // list.
                    fetchPublishInfo(
                        imageDetailMetaEntity?.title ?: "",
                        imageDetailMetaEntity?.remark ?: "",
                        imageDetailMetaEntity?.styleCodeList ?: listOf()
                    )
                    fetchAuthorInfo(
                        imageDetailMetaEntity?.userName ?: "",
                        imageDetailMetaEntity?.userAvatar ?: "",
                        imageDetailMetaEntity?.userId ?: "",
                        imageDetailMetaEntity?.authorUuid ?: ""
                    )
                    fetchImageGenerateInfo(
                        prompt,
                        tagList
                    )
                    fetchImageCanDrawSameStyleInfo(
                        canDrawSameStyle
                    )
                    // Only a value of exactly 1 counts as liked. Null or any other number gives
                    // false, and followStatus below follows the same rule.
                    fetchImageCollectInfo(
                        imageDetailMetaEntity?.isLike == 1
                    )
                    fetchIsFollowAuthorInfo(
                        imageDetailMetaEntity?.followStatus == 1
                    )
                }
            }
        }
    }

    /**
     * Emitted whole, never copied, by fetchImageDetailPageData. An empty errorMsg accompanies
     * successful data.
     */
    data class ImageDetailInfo(
        val data: ImageDetailMetaEntity? = ImageDetailMetaEntity(),
        val errorMsg: String? = ""
    )

    /**
     * Every field is nullable, yet the defaults and the setter inputs here are non-null strings.
     */
    data class ImageAuthorInfoBean(
        val author: String? = "",
        val avatar: String? = "",
        val authorId: String? = "",
        val authorUuid: String? = ""
    )

    data class ImagePublishInfoBean(
        val title: String? = "",
        val remark: String? = "",
        val styleCodeList: List<String>? = listOf()
    )

    /**
     * Sizes are stored as Float with 0f as the default before any load.
     */
    data class ImageMetaDataBean(
        val imageUuid: String? = "",
        val imageUrl: String? = "",
        val imageThumbnailUrl: String? = "",
        val imageWidth: Float? = 0f,
        val imageHeight: Float? = 0f
    )

    /**
     * The prompt field receives the derived prompt, which reaches fetchImageGenerateInfo under the
     * parameter name imageTitle.
     */
    data class ImageGenerateInfoBean(
        val prompt: String? = "",
        val imageTagList: List<ResourceInfoTagEntity>? = arrayListOf()
    )
}
