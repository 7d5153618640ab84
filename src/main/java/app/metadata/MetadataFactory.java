/*
 * Looks up the ClassMetadata for a given class.
 */
package app.metadata;

public interface MetadataFactory {
    ClassMetadata getMetadata(Class<?> targetClass);
}
