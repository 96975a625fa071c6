// Stand-in for the B4A OkHttp library's client wrapper, handing on to OkHttp. Results are raised
// as "<event>_responsesuccess" or "<event>_responseerror" on the main thread. The system property
// b4h.okhttp.redirect (for example http://127.0.0.1:8765) sends every request to that scheme, host
// and port, keeping path and query.
package anywheresoftware.b4h.okhttp;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpClientWrapper extends AbsObjectWrapper<OkHttpClient> {
	private String eventName;

	public void Initialize(String eventName) {
		this.eventName = eventName.toLowerCase(BA.cul);
		setObject(new OkHttpClient());
	}

	public void Execute(final BA ba, OkHttpRequest request, final int taskId) {
		final OkHttpResponse res = new OkHttpResponse();
		getObject().newCall(request.build()).enqueue(new Callback() {
			public void onResponse(Call call, Response response) {
				res.setObject(response);
				if (response.isSuccessful()) {
					ba.raiseEventFromDifferentThread(res, null, taskId, eventName + "_responsesuccess", true, new Object[] {res, taskId});
				} else {
					String error = "";
					try {
						error = response.body().string();
					} catch (IOException e) {
						error = e.toString();
					}
					ba.raiseEventFromDifferentThread(res, null, taskId, eventName + "_responseerror", true, new Object[] {res, error, response.code(), taskId});
				}
			}

			public void onFailure(Call call, IOException e) {
				ba.raiseEventFromDifferentThread(res, null, taskId, eventName + "_responseerror", true, new Object[] {res, e.toString(), -1, taskId});
			}
		});
	}

	public static class OkHttpRequest {
		private final Request.Builder builder = new Request.Builder();

		public void InitializeGet(String url) {
			String redirect = System.getProperty("b4h.okhttp.redirect");
			HttpUrl target = HttpUrl.get(url);
			if (redirect != null && redirect.length() > 0) {
				HttpUrl to = HttpUrl.get(redirect);
				target = target.newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build();
			}
			builder.url(target).get();
		}

		Request build() {
			return builder.build();
		}
	}

	public static class OkHttpResponse extends AbsObjectWrapper<Response> {
		/** -1 when no answer came. */
		public int getStatusCode() {
			return getObject() == null ? -1 : getObject().code();
		}

		/**
		 * Copies the body to out on another thread, then raises "<eventName>_streamfinish(success,
		 * taskId)". Returns true once the copy is started.
		 */
		public boolean GetAsynchronously(final BA ba, String eventName, final OutputStream out, final boolean closeOutput, final int taskId) {
			final String event = eventName.toLowerCase(BA.cul) + "_streamfinish";
			new Thread(new Runnable() {
				public void run() {
					boolean success = true;
					try (InputStream in = getObject().body().byteStream()) {
						byte[] buffer = new byte[8192];
						for (int n; (n = in.read(buffer)) > 0;)
							out.write(buffer, 0, n);
						if (closeOutput)
							out.close();
					} catch (IOException e) {
						success = false;
						BA.LogInfo(e.toString());
					}
					ba.raiseEventFromDifferentThread(OkHttpResponse.this, null, taskId, event, true, new Object[] {success, taskId});
				}
			}).start();
			return true;
		}
	}
}
