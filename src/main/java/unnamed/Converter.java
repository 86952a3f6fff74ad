package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

/**
 * Converts a value of type {@code F} into a value of type {@code T}.
 */
public interface Converter<F, T> {
    /**
     * May return null.
     */
    @Nullable
    T convert(F value) throws IOException;

    /**
     * Creates {@link Converter} instances based on a type and target usage.
     */
    abstract class Factory {
        /**
         * Returns a {@link Converter} from a {@link ResponseBody} to {@code type}; null by default.
         */
        public @Nullable
        Converter<ResponseBody, ?> responseBodyConverter(
                Type type, Annotation[] annotations, Retrofit retrofit) {
            // Null signals that this factory offers no converter for the type.
            return null;
        }

        /**
         * Returns a {@link Converter} from {@code type} to a {@link RequestBody}; null by default.
         */
        public @Nullable
        Converter<?, RequestBody> requestBodyConverter(Type type,
                                                       Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
            return null;
        }

        /**
         * Returns a {@link Converter} from {@code type} to a {@link String}; null by default.
         */
        public @Nullable
        Converter<?, String> stringConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            return null;
        }

        /**
         * Returns the upper bound of the type argument at index, as resolved by Utils.
         */
        public static Type getParameterUpperBound(int index, ParameterizedType type) {
            return Utils.getParameterUpperBound(index, type);
        }

        /**
         * Returns the raw class of type, as resolved by Utils.
         */
        public static Class<?> getRawType(Type type) {
            return Utils.getRawType(type);
        }
    }
}
