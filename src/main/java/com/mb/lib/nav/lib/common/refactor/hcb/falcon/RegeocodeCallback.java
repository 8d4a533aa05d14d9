package com.mb.lib.nav.lib.common.refactor.hcb.falcon;

import com.mb.lib.nav.lib.base.util.notifier.NotifierBase;
import com.solnorix.phantom.plugin.amap.service.bean.MBRegeocodeResult;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapQuery;

import io.reactivex.subjects.ReplaySubject;

/**
 * Always emits exactly one value and then completes, with null for a failed search. Subscribers
 * therefore never see an error from this callback.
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
            subject.onNext(null);
        }
        subject.onComplete();
    }

}
