/*
 * Root type interface; every type inherits AnnotationsHolder's default findAnnotation.
 */
package app.descriptor

interface KotlinType : AnnotationsHolder
