package ab;

import com.google.firebase.encoders.ObjectEncoder;

/** Encoder registration target: registers an object encoder for a class and returns itself for chaining. */
public interface a_2 {
    a_2 a(Class clazz, ObjectEncoder encoder);
}
