/*
 * Maps XML to and from entities that keep unknown elements. read walks the child nodes. Names
 * matching an @Element field are read by the serializer and passed to that field's setter.
 * Unmatched elements with a prefix are kept as DOM nodes in the entity's any list, and unprefixed
 * ones are skipped. write emits the any list first, then every non-null mapped field through its
 * getter.
 */
package com.hy.shucn;

import com.thegrizzlylabs.sardineandroid.model.EntityWithAnyElement;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.convert.Converter;
import org.simpleframework.xml.stream.InputNode;
import org.simpleframework.xml.stream.OutputNode;

public class XmlEntityConverter<T extends EntityWithAnyElement> implements Converter<T> {
    public Class<T> entityClass;
    public Serializer serializer;

    public XmlEntityConverter(Serializer serializer, Class<T> cls) {
        this.serializer = serializer;
        this.entityClass = cls;
    }

    private Map<String, Field> getElementFields() {
        Map<String, Field> hashMap = new HashMap<>();
        for (Field field : this.entityClass.getDeclaredFields()) {
            Element element = field.getAnnotation(Element.class);
            if (element != null) {
                // An empty annotation name falls back to the field name; when two fields map to
                // one name, only one of them stays in the map.
                hashMap.put(element.name().equals("") ? field.getName() : element.name(), field);
            }
        }
        return hashMap;
    }

    private Method findSetter(Field field) throws NoSuchMethodException {
        String name = field.getName();
        // E.g. a field href of type String needs a public setHref(String); if it is missing, read
        // throws NoSuchMethodException.
        return this.entityClass.getMethod("set" + name.substring(0, 1).toUpperCase() + name.substring(1), field.getType());
    }

    private Method findGetter(Field field) throws NoSuchMethodException {
        String name = field.getName();
        return this.entityClass.getMethod("get" + name.substring(0, 1).toUpperCase() + name.substring(1), new Class[0]);
    }

    private void skipNode(InputNode inputNode) throws Exception {
        // Advances through the node's children until none is left, discarding them, so the outer
        // loop continues at the next sibling.
        do {
        } while (inputNode.getNext() != null);
    }

    @Override // org.simpleframework.xml.convert.Converter
    public T read(InputNode inputNode) throws Exception {
        Map<String, Field> elementFields = getElementFields();
        // Needs an accessible no-arg constructor; the entity's any list is then filled in place.
        EntityWithAnyElement entityWithAnyElement = (EntityWithAnyElement) this.entityClass.newInstance();
        List<org.w3c.dom.Element> any = entityWithAnyElement.getAny();
        while (true) {
            InputNode next = inputNode.getNext();
            if (next == null) {
                return (T) entityWithAnyElement;
            }
            if (elementFields.containsKey(next.getName())) {
                Field field = elementFields.get(next.getName());
                findSetter(field).invoke(entityWithAnyElement, this.serializer.read((Class) field.getType(), next));
            } else if (next.getPrefix() == null || next.getPrefix().isEmpty()) {
                skipNode(next);
            } else {
                // Namespaced elements without a mapped field are kept as raw DOM elements
                any.add(XmlNodeUtils.readElement(next));
            }
        }
    }

    @Override // org.simpleframework.xml.convert.Converter
    public void write(OutputNode outputNode, T entity) throws Exception {
        for (org.w3c.dom.Element element : entity.getAny()) {
            XmlNodeUtils.writeElement(outputNode, element);
        }
        Map<String, Field> elementFields = getElementFields();
        // Fields follow HashMap iteration order, not their declaration order, so element order in
        // the output may differ from the class.
        for (String name : elementFields.keySet()) {
            Object value = findGetter(elementFields.get(name)).invoke(entity, new Object[0]);
            if (value != null) {
                if (value instanceof String) {
                    OutputNode child = outputNode.getChild(name);
                    // A String value becomes a child element with the DAV: namespace reference and
                    // that text; values of other types go to the serializer.
                    child.setReference("DAV:");
                    child.setValue((String) value);
                } else {
                    this.serializer.write(value, outputNode);
                }
            }
        }
    }
}
