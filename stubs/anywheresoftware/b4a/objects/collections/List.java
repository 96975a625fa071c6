// Stand-in for the B4A runtime's List: a wrapper of a java.util.List.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;

@SuppressWarnings("rawtypes")
public class List extends AbsObjectWrapper<java.util.List> {
	public void Initialize() {
		setObject(new ArrayList());
	}

	public Object Get(int index) {
		return getObject().get(index);
	}

	@SuppressWarnings("unchecked")
	public void Add(Object item) {
		getObject().add(item);
	}

	public void Clear() {
		getObject().clear();
	}

	public int getSize() {
		return getObject().size();
	}
}
