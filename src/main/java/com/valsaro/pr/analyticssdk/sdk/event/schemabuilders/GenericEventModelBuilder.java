package com.valsaro.pr.analyticssdk.sdk.event.schemabuilders;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valsaro.analytics.events.pojos.event.eventdata.analytics.EventParameter;
import com.valsaro.shared.events.pojos.event.eventdata.sessionaware.EventDataWithSession;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The type Generic event model builder.
 */
public class GenericEventModelBuilder extends EventDataWithSession {
	/**
	 * Serialized under the JSON key "parameters"; when the list is null Gson leaves the key out.
	 */
	@Expose
	@SerializedName("parameters")
	private List<EventParameter> parameters;


	/**
	 * Instantiates a new Generic event model builder.
	 *
	 * @param builder the builder
	 */
	GenericEventModelBuilder(final Builder builder) {

		// The builder's list is shared, not copied, so later changes to it show up in this model.
		this.parameters = Builder.getParameters(builder);
	}

	/**
	 * To json json object.
	 *
	 * @return the json object
	 */
	public JsonObject toJson() {
		// Gson also writes the fields inherited from EventDataWithSession. The round trip through
		// a string yields a JsonObject, and the cast holds because an object always serializes to
		// a JSON object.
		final Gson gson = new GsonBuilder().create();
		final String json = gson.toJson(this);
		return (JsonObject) new JsonParser().parse(json);
	}

	/**
	 * The type Builder.
	 */
	public static class Builder {
		private List<EventParameter> parameters;
		private String eventType;

		/**
		 * Instantiates a new Builder.
		 */
		public Builder() {
		}

		/**
		 * Instantiates a new Builder.
		 *
		 * @param eventType  the event type
		 * @param parameters the parameters
		 */
		public Builder(final String eventType, final Map<String, String> parameters) {
			// Each map entry becomes one EventParameter, in the map's iteration order. An empty
			// map gives an empty list and a null map throws NullPointerException. The no-arg
			// constructor leaves the list and eventType null.
			this.parameters = new ArrayList<>();
			this.eventType = eventType;
			for (final Map.Entry<String, String> entry : parameters.entrySet()) {
				final EventParameter eventParameter = new EventParameter();
				eventParameter.setValue(entry.getValue());
				eventParameter.setName(entry.getKey());
				this.parameters.add(eventParameter);
			}
		}

		static List getParameters(final Builder builder) {
			return builder.parameters;
		}

		/**
		 * Build.
		 */
		public void build() {
			// The model is passed to EventRestructuring rather than returned; use returnJsonObject
			// to get the JSON instead.
			EventRestructuring.getInstance().genericEvent(eventType, new GenericEventModelBuilder(this));

		}

		/**
		 * Return json object .
		 *
		 * @return json object
		 */
		public JsonObject returnJsonObject() {
			return new GenericEventModelBuilder(this).toJson();

		}

	}
}
