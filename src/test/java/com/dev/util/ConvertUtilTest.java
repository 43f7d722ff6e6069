/*
 * Tests ConvertUtil.convert, which copies matching properties between a form bean that holds only
 * text and a typed model bean, in either direction. It also tests getFieldValue, which reads one
 * property by name. The tests cover parsing text into Integer, int, BigDecimal, Timestamp and
 * Date; formatting typed values back to text; and how blank or null sources behave with and
 * without the third boolean argument.
 */
package com.dev.util;

import static org.junit.Assert.*;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;

import org.junit.Test;

import com.dev.model.BaseObject;

public class ConvertUtilTest {

	/**
	 * The property names mirror User, so each text value pairs with the typed field of the same
	 * name.
	 */
	public static class UserForm {
		private String id, age, salary, created, birthday, name;
		public String getId() { return id; }
		public void setId(String id) { this.id = id; }
		public String getAge() { return age; }
		public void setAge(String age) { this.age = age; }
		public String getSalary() { return salary; }
		public void setSalary(String salary) { this.salary = salary; }
		public String getCreated() { return created; }
		public void setCreated(String created) { this.created = created; }
		public String getBirthday() { return birthday; }
		public void setBirthday(String birthday) { this.birthday = birthday; }
		public String getName() { return name; }
		public void setName(String name) { this.name = name; }
	}

	public static class User extends BaseObject {
		private Integer id;
		private int age;
		private BigDecimal salary;
		private Timestamp created;
		private Date birthday;
		private String name;
		public Integer getId() { return id; }
		public void setId(Integer id) { this.id = id; }
		public int getAge() { return age; }
		public void setAge(int age) { this.age = age; }
		public BigDecimal getSalary() { return salary; }
		public void setSalary(BigDecimal salary) { this.salary = salary; }
		public Timestamp getCreated() { return created; }
		public void setCreated(Timestamp created) { this.created = created; }
		public Date getBirthday() { return birthday; }
		public void setBirthday(Date birthday) { this.birthday = birthday; }
		public String getName() { return name; }
		public void setName(String name) { this.name = name; }
		public String toString() { return "User " + id; }
	}

	@Test
	public void formToModelParsesStrings() throws Exception {
		UserForm form = new UserForm();
		form.setId("7");
		form.setAge("30");
		form.setSalary("1234.50");
		// Date-only text into a Timestamp becomes midnight, so 2024-01-02 reads as 2024-01-02
		// 00:00:00.0. Date-and-time text into a sql Date keeps only the day.
		form.setCreated("2024-01-02");
		form.setBirthday("1990-05-06 08:00:00");
		// An empty string copied into the model replaces "old" with null, even without the third
		// argument.
		form.setName("");
		User user = new User();
		user.setName("old");
		ConvertUtil.convert(user, form);
		assertEquals(Integer.valueOf(7), user.getId());
		assertEquals(30, user.getAge());
		assertEquals(new BigDecimal("1234.50"), user.getSalary());
		assertEquals(Timestamp.valueOf("2024-01-02 00:00:00.0"), user.getCreated());
		assertEquals(Date.valueOf("1990-05-06"), user.getBirthday());
		assertNull(user.getName());
		assertEquals(Integer.valueOf(7), ConvertUtil.getFieldValue(user, "id"));
	}

	@Test
	public void modelToFormWritesTextAndHonoursCopyNull() throws Exception {
		User user = new User();
		user.setId(Integer.valueOf(3));
		user.setCreated(Timestamp.valueOf("2024-01-02 10:20:30.5"));
		UserForm form = new UserForm();
		form.setName("kept");
		// Going to text, the fractional seconds are dropped, so 10:20:30.5 becomes "10:20:30". The
		// user's null name leaves "kept" alone unless true is passed; in that case it is written
		// as an empty string.
		ConvertUtil.convert(form, user);
		assertEquals("3", form.getId());
		assertEquals("2024-01-02 10:20:30", form.getCreated());
		assertEquals("kept", form.getName());
		ConvertUtil.convert(form, user, true);
		assertEquals("", form.getName());
	}

	@Test
	public void blankOrNullTextLeavesPrimitiveAlone() throws Exception {
		User user = new User();
		user.setAge(30);
		UserForm form = new UserForm();
		// Blank text, and null text even with true, leave the primitive int at 30, since there is
		// no number to parse and an int cannot hold null.
		form.setAge(" ");
		ConvertUtil.convert(user, form);
		assertEquals(30, user.getAge());
		form.setAge(null);
		ConvertUtil.convert(user, form, true);
		assertEquals(30, user.getAge());
	}
}
