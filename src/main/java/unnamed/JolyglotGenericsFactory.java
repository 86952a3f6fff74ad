/*
 * Dagger-style factory that obtains a JolyglotGenerics from a JolyglotModule. get delegates to the
 * static provideJolyglotGenerics. That method calls the module's provider method on every call and
 * passes the result, with the message shown, through Preconditions.c.
 */
package unnamed;

import io.victoralbertos.jolyglot.JolyglotGenerics;

public final class JolyglotGenericsFactory implements BindingFactory<JolyglotGenerics> {
  public final JolyglotModule module;

  public JolyglotGenericsFactory(JolyglotModule module) {
    this.module = module;
  }

  @Override
  public JolyglotGenerics get() {
    return provideJolyglotGenerics(module);
  }

  public static JolyglotGenericsFactory create(JolyglotModule module) {
    return new JolyglotGenericsFactory(module);
  }

  public static JolyglotGenerics provideJolyglotGenerics(JolyglotModule instance) {
    return Preconditions.c(instance.provideJolyglotGenerics(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
