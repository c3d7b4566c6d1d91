-- The quote database that ships with the library. The build runs it through sqlite3 into the
-- asset quoteshoutdb2.s3db, which DatabaseAdapter.setupFirstDB copies. The schema matches
-- DBVals' create statements and user_version matches DBVals.MAIN_DATABASE_VERSION.
PRAGMA user_version = 2;

create table Quotes (Id integer primary key autoincrement, ServerId text,DisplayId text, Quote text, Reference text, ImageName text, Url text, Favorite integer, Rating integer, ViewDate text, CreatedBy text, CreatedDate text, Premium integer,Active integer);
create table Config (Id integer primary key autoincrement, Name text, Value text);

INSERT INTO Quotes (ServerId, DisplayId, Quote, Reference, Favorite, Rating, CreatedBy, CreatedDate, Premium, Active)
  VALUES ('s1', '1', 'Well begun is half done.', 'Aristotle', 0, 0, 'admin', '2011-01-10', 0, 1);
INSERT INTO Quotes (ServerId, DisplayId, Quote, Reference, Favorite, Rating, CreatedBy, CreatedDate, Premium, Active)
  VALUES ('s2', '2', 'Practice makes perfect.', 'Proverb', 0, 0, 'admin', '2011-01-10', 0, 1);
INSERT INTO Quotes (ServerId, DisplayId, Quote, Reference, Favorite, Rating, CreatedBy, CreatedDate, Premium, Active)
  VALUES ('s3', '3', 'Knowledge is power.', 'Francis Bacon', 0, 0, 'admin', '2011-01-10', 0, 1);
