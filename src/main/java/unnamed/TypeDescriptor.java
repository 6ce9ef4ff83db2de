/*
 * A read-only view of a serialized type: its name, kind, nullability and annotations, plus each
 * element's name, descriptor, annotations and optionality by index. getElementIndex maps a name
 * back to that index.
 */
package unnamed;

import java.util.List;

/** Describes a serialized type (library internal). */
public interface TypeDescriptor {
    String getName();

    boolean isInline();

    int getElementIndex(String name);

    DescriptorKind getKind();

    int getElementsCount();

    String getElementName(int index);

    List getAnnotations();

    boolean isNullable();

    List getElementAnnotations(int index);

    TypeDescriptor getElementDescriptor(int index);

    boolean isElementOptional(int index);
}
