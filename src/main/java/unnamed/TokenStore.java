/*
 * Lazily creates one run token per work identifier in a LinkedHashMap, so iteration follows the
 * order of first request until remove drops an entry. The same object also answers text-input
 * method calls. It replaces or clears the stored editing-state map and acknowledges each call with
 * a null success.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Keeps the start/stop token of each work id. As the text-input channel's handler it keeps the
 * editing state that Dart sets.
 */
public final class TokenStore implements MethodCallHandler {
    public final Map<WorkIdentifier, RunToken> entries = new LinkedHashMap<>();
    public final TaskDispatcher owner;
    public Map editingState;

    public TokenStore() {
        this(null);
    }

    public TokenStore(TaskDispatcher owner) {
        this.owner = owner;
    }

    public RunToken tokenFor(WorkIdentifier id) {
        // Equal ids, meaning the same spec id and generation, return the same token until remove.
        // A new token gets its own WorkId built from the key's two fields.
        return entries.computeIfAbsent(id, key -> new RunToken(new WorkId(key.workSpecId, key.generation)));
    }

    public RunToken remove(WorkIdentifier id) {
        return entries.remove(id);
    }

    @Override
    public void onMethodCall(MethodCall call, MethodResult result) {
        switch (call.method) {
            case "TextInput.setEditingState" -> {
                var state = (JSONObject) call.arguments;
                // Each missing offset defaults to -1 through optInt, so a state with only text
                // still builds a map.
                editingState = TaskDispatcher.createEditingStateMap(state.optString("text"),
                        state.optInt("selectionBase", -1), state.optInt("selectionExtent", -1),
                        state.optInt("composingBase", -1), state.optInt("composingExtent", -1));
                result.success(null);
            }
            case "TextInput.clearClient" -> {
                editingState = null;
                result.success(null);
            }
            // Any other method, including other text-input calls, is answered as not implemented.
            default -> result.notImplemented();
        }
    }
}
