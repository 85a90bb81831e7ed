/*
 * Observer that only logs: each emitted first name goes to the verbose log and any error to the
 * error log. It adds its subscription to the shared CompositeDisposable on subscribe. On
 * completion it disposes and clears that container, which also cancels any other subscriptions
 * held in it.
 */
package app.ras.session;

import com.valsaro.exceptionhandlersdk.utils.AsdkLog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

public final class FirstNameObserver
        implements Observer {
    public final CompositeDisposable disposables;

    public FirstNameObserver(CompositeDisposable disposables) {
        this.disposables = disposables;
    }

    @Override
    public final void onComplete() {
        CompositeDisposable compositeDisposable = this.disposables;
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
            this.disposables.clear();
        }
    }

    @Override
    public final void onError(Throwable error) {
        AsdkLog.e(error);
    }

    @Override
    public final void onNext(Object object) {
        String firstName = (String) object;
        AsdkLog.v("firstName: " + firstName);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        this.disposables.add(disposable);
    }
}
