/*
 * Builds the object that carries out one reflected service method, rejecting void return types and
 * those that contain type variables or wildcards before HttpServiceMethod parses the annotations.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

public abstract class ServiceMethod<T> {
  public static <T> ServiceMethod<T> create(Retrofit retrofit, Method method) {
    // Request parsing runs first, so its errors surface before any return-type check.
    RequestFactory requestFactory = RequestFactory.create(retrofit, method);

    Type returnType = method.getGenericReturnType();
    if (ReflectionUtils.hasUnresolvableType(returnType)) {
      throw ReflectionUtils.methodError(
          method,
          "Method return type must not include a type variable or wildcard: %s",
          returnType);
    }
    if (returnType == void.class) {
      throw ReflectionUtils.methodError(method, "Service methods cannot return void.");
    }

    return HttpServiceMethod.parseAnnotations(retrofit, method, requestFactory);
  }

  public abstract @Nullable T invoke(Object[] args);
}
