package app.ui.listeners;

import com.priderix.idphoto.entity.api.IdPhotoUserInfo;

import app.idphoto.repo.BindOldOrdersCoroutineKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine block launched after a login: binds the orders made before the login to the user.
 */
public final class SyncUserInfoTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final IdPhotoUserInfo userInfo;

    public SyncUserInfoTask(IdPhotoUserInfo userInfo, Continuation<?> continuation) {
        this.userInfo = userInfo;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return BindOldOrdersCoroutineKt.bindOldOrders(userInfo, continuation);
    }
}
