/*
 * Base type for models that builds an SDK name from a fixed prefix plus an entry of the sdkNames
 * map. It defines equals, hashCode and toString over three model properties, each passed as null
 * in this code.
 */
package app.remotemodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import modelinfo.ModelType;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.internal.mlkit_common.zzw;
import com.google.android.gms.internal.mlkit_common.zzx;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;

/**
 *  抽象"远程"模型的类
 */
public abstract class RemoteModel {
  @NonNull
  @VisibleForTesting
  public static final Map sdkNames = new EnumMap(ModelType.class);
  
  static {
    new EnumMap(ModelType.class);
  }
  
  @NonNull
  @KeepForSdk
  public String getSdkName() {
    String sdkName;
    Map map = sdkNames;
    ModelType ModelType = null;
    String str0 = (String) map.get(ModelType);
    String str1 = String.valueOf(str0);
    if (str1.length() != 0) {
      sdkName = "COM.GOOGLE.BASE_".concat(str1);
    } else {
      sdkName = new String("COM.GOOGLE.BASE_");
    }
    return sdkName;
  }
  
  public boolean equals(@Nullable Object obj) {
    //评价它们所引用的变量是否是同一个对象
    if (obj == this) {
      return true;
    }
    // Any object that is not a RemoteModel, including null, is rejected here.
    if (!(obj instanceof RemoteModel)) { return false; }
    if (!com.google.android.gms.common.internal.Objects.equal(null, null) || !com.google.android.gms.common.internal.Objects.equal(null, null) || !com.google.android.gms.common.internal.Objects.equal(null, null)) {
      return false;
    }
    return true;
  }
  
  public int hashCode() {
    // Arrays.hashCode over three nulls gives 31*(31*(31*1+0)+0)+0 = 29791, so every instance
    // shares this hash. That stays consistent with equals, whose three Objects.equal checks
    // compare null with null and pass.
    return Arrays.hashCode(new Object[] { null, null, null });
  }
  
  @NonNull
  public String toString() {
    zzw zzw = zzx.zzb("RemoteModel");
    zzw.zza("modelName", (Object)null);
    zzw.zza("baseModel", (Object)null);
    zzw.zza("modelType", (Object)null);
    return zzw.toString();
  }
}
