package com.evbevio.xingliu.view.generator

/**
 * The id may be null and is passed to clearDraft as given.
 */
suspend fun startCreatorImageTaskClearDraftCoroutine(draftId: Long?) {
    GeneratorEditDraftManager.clearDraft(draftId)
}
