/*
 * Turns a set of Registration pairs into a map from model class to interpreter. The map is filled
 * once in the constructor and read through the public interpreters field.
 */
package app.remotemodel;

import androidx.annotation.NonNull;

import app.types.ModelInterpreter;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 *  模型解释器的注册器，提供注册对象：Map<Class, ModelInterpreter>
 */
public class ModelInterpreterRegistry {
  
  public final Map interpreters = new HashMap();
  
  @KeepForSdk
  public ModelInterpreterRegistry(@NonNull Set<Registration> set) {
    Iterator iterator = set.iterator();
    while (iterator.hasNext()) {
      Registration registration = (Registration)iterator.next();
      // HashMap.put replaces earlier entries, so if two registrations share a model class, the one
      // the set iterates last wins; an empty set leaves the map empty.
      interpreters.put(registration.modelClass, registration.interpreter);
    }
  }
  
  @KeepForSdk
  public static class Registration {
    public final ModelInterpreter interpreter;
    
    public final Class modelClass;
    
    @KeepForSdk
    public <RemoteT extends RemoteModel> Registration(@NonNull Class<RemoteT> modelClass, @NonNull ModelInterpreter<Object> interpreter) {
      this.modelClass = modelClass;
      this.interpreter = interpreter;
    }
  }
}
