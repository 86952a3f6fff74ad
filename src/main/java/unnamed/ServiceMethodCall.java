/*
 * Pairs a reflective Method with the argument list of one call. The arguments can be read back,
 * and the pair is printed as the class, method and arguments.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class ServiceMethodCall {
  public final Method method;
  public final List<?> arguments;

  public ServiceMethodCall(Method method, List<?> arguments) {
    this.method = method;
    // The list is wrapped, not copied, so changes a caller makes to the list passed to this
    // constructor still show through.
    this.arguments = Collections.unmodifiableList(arguments);
  }

  public static ServiceMethodCall of(Method method, List<?> args) {
    Objects.requireNonNull(method, "method == null");
    Objects.requireNonNull(args, "arguments == null");
    // Copies args before wrapping, so changes to the caller's list after this call are not seen.
    return new ServiceMethodCall(method, new ArrayList<>(args));
  }

  public List<?> getArguments() {
    return arguments;
  }

  public Method getMethod() {
    return method;
  }

  @Override
  public String toString() {
    // For method get on class pkg.Api with arguments 1 and x, this gives "pkg.Api.get() [1, x]".
    return String.format("%s.%s() %s", method.getDeclaringClass().getName(),
        method.getName(), arguments);
  }
}
