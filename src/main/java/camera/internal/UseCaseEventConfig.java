/*
 * Defines an a_2 key whose value type is r_2.a_2, and a getter returning that callback type.
 */
package camera.internal;

import androidx.camera.core.impl.a_2;
import androidx.camera.core.impl.o_2;
import androidx.camera.core.r_2;

public interface UseCaseEventConfig extends o_2 {
    a_2 USE_CASE_EVENT_CALLBACK = new a_2<>("camerax.core.useCaseEventCallback", r_2.a_2.class, null);

    r_2.a_2 getUseCaseEventCallback();
}
