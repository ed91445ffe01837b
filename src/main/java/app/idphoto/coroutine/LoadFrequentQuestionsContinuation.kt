/*
 * Fetches the frequent questions and assigns them to tempLiveData, so it must resume on the main
 * thread.
 */
package app.idphoto.coroutine

import app.idphoto.repo.FrequentQuestionsProvider
import com.priderix.idphoto.viewmodel.MineViewModel

suspend fun MineViewModel.loadFrequentQuestions() {
    tempLiveData.value = FrequentQuestionsProvider.getFrequentQuestions()
}
