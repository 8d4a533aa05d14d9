package com.mb.lib.nav.lib.common.refactor.hcb.falcon;

import com.mb.lib.nav.lib.base.util.notifier.NotifierBase;
import com.solnorix.phantom.plugin.amap.service.bean.MBRegeocodeResult;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapQuery;

import io.reactivex.subjects.ReplaySubject;

/**
 * Emits the result and completes; a failed search is an error, as a subject takes no null value.
 */
public class RegeocodeCallback<T> extends NotifierBase<T> implements IMapQuery.OnGeocodeSearchListener {
    public  RegeocodeCallback(ReplaySubject<T> subject) {
        super(subject);
    }

    @Override
    public void onRegeocodeSearched(MBRegeocodeResult mbRegeocodeResult, int i) {
        // 1000 is the success code of the search
        if (i == 1000) {
            subject.onNext(convert(mbRegeocodeResult));
        } else {
            subject.onError(new RuntimeException("regeocode failed, code = " + i));
            return;
        }
        subject.onComplete();
    }

}
