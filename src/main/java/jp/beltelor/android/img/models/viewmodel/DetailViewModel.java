/*
 * Keeps one set of observable flags for each position of a detail screen: original image cached,
 * animated GIF, playing, and an error message. setCount must grow the list before getDetailStatus
 * is called for an index. The list never shrinks, so each status lasts as long as the ViewModel.
 * The setters use postValue, so observers receive changes later on the main thread.
 */
package jp.beltelor.android.img.models.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

public class DetailViewModel extends ViewModel {
    private List<DetailStatus> detailStatuses = new ArrayList<>();

    /**
     * The index must be below the largest count passed to setCount so far, or the list lookup
     * throws IndexOutOfBoundsException.
     */
    public DetailStatus getDetailStatus(int index) {
        return detailStatuses.get(index);
    }

    /**
     * This method only appends. After setCount(5), a call to setCount(3) keeps all five entries.
     */
    public void setCount(int count) {
        while (detailStatuses.size() < count) {
            // 指定数に足りない分の DetailStatus を用意しておく
            detailStatuses.add(new DetailStatus());
        }

    }

    // 各ステータスをLiveDataとして保持する。
    public static class DetailStatus {
        private MutableLiveData<Boolean> originalImageCached = new MutableLiveData<Boolean>(false);
        private MutableLiveData<Boolean> animationGif = new MutableLiveData<Boolean>(false);
        private MutableLiveData<Boolean> playing = new MutableLiveData<Boolean>(false);
        private MutableLiveData<String> error = new MutableLiveData<String>(null);

        public MutableLiveData<Boolean> getOriginalImageCached() {
            return originalImageCached;
        }

        public void setOriginalImageCached(boolean originalImageCached) {
            this.originalImageCached.postValue(originalImageCached);
        }

        public MutableLiveData<Boolean> getAnimationGif() {
            return animationGif;
        }

        public void setAnimationGif(boolean animationGif) {
            this.animationGif.postValue(animationGif);
        }

        public MutableLiveData<Boolean> getPlaying() {
            return playing;
        }

        public void setPlaying(boolean playing) {
            this.playing.postValue(playing);
        }

        public void togglePlaying() {
            // This negates the value currently set and does not see a value still pending from
            // postValue. The value is never null, because it starts as false and the setter takes
            // a primitive boolean.
            this.playing.postValue(!this.playing.getValue());
        }

        public MutableLiveData<String> getError() {
            return error;
        }

        public void setError(String error) {
            this.error.postValue(error);
        }
    }
}
