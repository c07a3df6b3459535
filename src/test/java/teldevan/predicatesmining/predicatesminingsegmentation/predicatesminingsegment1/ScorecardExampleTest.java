/*
 * Checks ScorecardExample end to end through two score helpers that build a new model for each
 * evaluation. One test scores a full applicant and then reads the reason codes left in that run's
 * context; the other scores partial inputs, one of which yields no score.
 */
package teldevan.predicatesmining.predicatesminingsegmentation.predicatesminingsegment1;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.kie.pmml.evaluator.core.PMMLRuntimeContextImpl;

class ScorecardExampleTest {

    @Test
    void scoresAnApplicantWithReasonCodes() {
        // The context is kept so its output fields can be read after scoring.
        PMMLRuntimeContextImpl runtimeContext = ScorecardExample.createRuntimeContext();
        assertEquals(61.0, score(Map.of("age", 20.0, "occupation", "TEACHER",
                                        "residenceState", "KN", "validLicense", true), runtimeContext));
        // Compared as a whole map, so any extra or missing reason code fails.
        assertEquals(Map.of("ABZ", -40.0, "OCC", -10.0, "RES", -10.0), runtimeContext.getOutputFieldsMap());
    }

    @Test
    void firstMatchingAttributeScoresAndUncoveredValuesAddNothing() {
        assertEquals(10.0, score(Map.of("age", 5.0)));
        assertEquals(11.0, score(Map.of("age", 44.0, "occupation", "NURSE",
                                        "residenceState", "KN", "validLicense", true)));
        // With residenceState and validLicense absent, evaluation returns null.
        assertNull(score(Map.of("age", 44.0, "occupation", "NURSE")));
    }

    private static Object score(Map<String, Object> requestData) {
        // A fresh context per call keeps one evaluation's outputs out of the next.
        return score(requestData, ScorecardExample.createRuntimeContext());
    }

    private static Object score(Map<String, Object> requestData, PMMLRuntimeContextImpl runtimeContext) {
        return ScorecardExample.createScorecardModel().evaluate(new HashMap<>(requestData), runtimeContext);
    }
}
